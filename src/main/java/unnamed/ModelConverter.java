package unnamed;

/**
 * Converter whose input and output types are both ConvertedModel.
 */
public final class ModelConverter extends BaseConverter<ConvertedModel, ConvertedModel> {
}
