package selveria.cfmu.chmi.model;

/**
 * The level of a message a controller is asked to notify.
 */
public class MessageLevel {
}
