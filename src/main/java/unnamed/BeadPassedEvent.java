/*
 * Immutable one-field event; subscribers read its direction through isIncrease().
 */
package unnamed;

/**
 * Bus event TasbihView posts for each bead counted: forward (true) or back (false).
 */
public class BeadPassedEvent {

  public final boolean increase;

  public BeadPassedEvent(boolean increase) {
    this.increase = increase;
  }

  public boolean isIncrease() {
    return increase;
  }
}
