package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.model.ProcedureStatus;

/**
 * The user interface's controller, also told how printing goes.
 */
public interface UIController extends Controller {

  /** Tells the controller the status of printing. */
  void notifyPrintingStatus(ProcedureStatus _status);
}
