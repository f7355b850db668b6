package selveria.cfmu.chmi.access;

/**
 * The profile of the user who logged on.
 */
public class Profile {
}
