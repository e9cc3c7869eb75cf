package unnamed;

import java.util.Map;

public class ValueRewriter extends NodeTree.ChildVisitor {
    public final RequestMeta defaultValue;
    public final Map replacements;
    public final WriteHolder holder;

    public ValueRewriter(RequestMeta defaultValue, Map replacements, WriteHolder holder) {
        this.defaultValue = defaultValue;
        this.replacements = replacements;
        this.holder = holder;
    }

    @Override
    public void visitChild(PathKey pattern, RequestMeta data) {
        RequestMeta result = StringUtils.resolveValue(data, defaultValue.getChild(pattern), replacements);
        if (result != data) {
            this.holder.value = holder.value.addWrite(new TransactionKey(pattern.name), result);
        }
    }
}
