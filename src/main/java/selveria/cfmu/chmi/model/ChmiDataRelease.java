package selveria.cfmu.chmi.model;

/**
 * A data release: the controllers change between them and list the ones a user may use.
 */
public class ChmiDataRelease {
}
