/*
 * Stand-in for the maker's ad SDK's value callback (see AdManager), part of an ad service that
 * can't be had here.
 */
package history.winter.summer;

public interface FloatSupplier {

    float getRatio();
}
