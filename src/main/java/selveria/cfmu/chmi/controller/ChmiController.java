package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.IProcedureStatusListener;
import selveria.cfmu.custom.iem.Customisation;

import java.util.List;

/**
 * The controller that holds the data releases: the current one, the accessible and existing
 * ones, and the initial one.
 */
public interface ChmiController extends Controller {

  /** @return the current data release */
  ChmiDataRelease getCurrentDataRelease();

  /** Initialises the controller for a new profile. */
  void initOnNewProfile();

  /** @return the data releases the user may access */
  List<ChmiDataRelease> getAccessibleDataReleaseList();

  /** @return the data releases that exist */
  List<ChmiDataRelease> getExistingDataReleaseList();

  /** Makes the data release current, reporting the progress to the listener. */
  void setCurrentDataRelease(ChmiDataRelease _dr, IProcedureStatusListener _listener);

  /** Sets the data releases the user may access. */
  void setAccessibleDataReleaseList(List<ChmiDataRelease> _drs);

  /** Sets the data releases that exist. */
  void setExistingDataReleaseList(List<ChmiDataRelease> _drs);

  /** Sets the initial data release. */
  void setInitialDataRelease(ChmiDataRelease _dr);

  /** Shows information on the data releases. */
  void showDataReleaseInfo();

  /** Sets the customisation. */
  void setCustomisation(Customisation _customisation);
}
