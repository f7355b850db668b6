package selveria.cfmu.chmi.model;

/**
 * The credentials a user entered in one of the logon dialogs.
 */
public class Credentials {
}
