/*
 * Holds the schema transformers for the full and lite protobuf runtimes.
 */
package unnamed;

public final class ProtobufSchemas {


    public static final Transformer fullSchema = loadSchemaForFullRuntime();
    public static final Transformer liteSchema = new LiteProtobufSchema();

    /**
     * Any exception, including the class being absent, leaves fullSchema null.
     */
    private static Transformer loadSchemaForFullRuntime() {
        Transformer result = null;
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            result = (Transformer) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) { }
        return result;
    }
}
