/*
 * Serializable holder for two mutable ints, first and second.
 */
package chest.training.exercise.ui.main.model;

import java.io.Serializable;

public final class IntPair implements Serializable {
    public int first;
    public int second;
}
