package unnamed;

/**
 * Marks the personalized-ads flags; callers read them from the implementing class.
 */
public interface PersonalizedAdsFlags {
}
