package selveria.cfmu.common.iem;

/**
 * A role a user may take, mapped at logon to the domains it may be taken in.
 */
public class UserRole {
}
