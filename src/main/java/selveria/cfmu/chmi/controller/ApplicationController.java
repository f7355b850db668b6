package selveria.cfmu.chmi.controller;

/**
 * The application's controller; it adds nothing to Controller.
 */
public interface ApplicationController extends Controller {
}
