package selveria.cfmu.chmi.model;

/**
 * Listens to the status of a procedure that a controller was asked to run.
 */
public interface IProcedureStatusListener {
}
