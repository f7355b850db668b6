package selveria.cfmu.chmi.model;

/**
 * The role and domain a user selected at logon.
 */
public class RoleDomain {
}
