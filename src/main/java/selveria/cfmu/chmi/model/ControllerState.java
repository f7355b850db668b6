package selveria.cfmu.chmi.model;

/**
 * The state a controller reports of itself.
 */
public class ControllerState {
}
