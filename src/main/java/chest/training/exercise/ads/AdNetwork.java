/*
 * Ad providers; the name prefixes saved ad-unit preference entries.
 */
package chest.training.exercise.ads;

/**
 * 广告提供方
 */
public enum AdNetwork {
    ADMOB
}
