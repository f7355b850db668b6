package selveria.cfmu.custom.iem;

/**
 * The customisation handed to the controllers.
 */
public class Customisation {
}
