package selveria.cfmu.chmi.model;

/**
 * The status of a procedure (start, shutdown, data-release change, printing).
 */
public class ProcedureStatus {
}
