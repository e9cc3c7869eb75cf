package unnamed;

/**
 * A model a ModelConverter takes and gives; nothing is read from it here.
 */
public interface ConvertedModel {
}
