/*
 * Holds shared constants as implicit public static final fields of an interface: two preference
 * file names, user-facing alert texts for validation, selection, network and point balance errors,
 * and integer character codes named for separators.
 */
package com.valbemex.main.bww;

public interface BwwInter {

	/**
	 * Preference file names; every class must pass these exact strings to read the same stored
	 * settings.
	 */
	public String SOCDprefname = "usersocdpref";
	public String Leadersopprefname = "userleaderpref";

	public String Al_NUMERIC = "Only Numeric allowed";
	public String AL_Blank = "Enter mandatory field";
	public String AL_SPACE = "Space not allowed.";
	public String AL_INITIAL_SPC = "Initial Space not allowed";
	public String AL_Len = "Length should be min 6";
	public String AL_Inv_Pwd = "Invalid usercode/password";
	public String AL_Confirm_Pwd = "New password and Confirm password mismatch!";
	public String AL_INV_EMAIL = "Invalid format for email id.";
	public String AL_Invalid_Pwd = "Enter valid password";
	public String AL_Spe_Char = "Special char not allowed";
	public String AL_Old_New_Pwd = "New/Old password  should be different";
	public String AL_NegativeCredits = "You Don't Have enough Nova Points.";
	public String AL_MSG_SEL_NONE = "Please select atleast one tool";
	public String AL_MSG_SELADAZero = "    ADA number should not start with zero. ";
	public String SELECT_ONE_PUR = "Please Select Media for Purchase";
	public String AL_MSG_SELPIN = "Please select atleast one Pin";

	public String SELECT_Later = "           Please,try again Later";
	public String user_lamp_subs = "Single month subscription can be done for past Months only.";
	public String user_lamp_subs_late = "lamplighter is Coming soon.";

	public String SOCD_check="Please Select atleast one Language";
	public String network_check ="Please check your internet connection";
	public String leaderinfomesage = "User is not subscribed or he/she is Offline.";
	/**
	 * Plain ints, so they compare directly against a char taken from a string, as in ch ==
	 * ASCI_PIPE.
	 */
	public int ASCI_PIPE = 124;
	public int ASCI_PLUS = 43;
	public int ASCI_CAP = 94;
	public int ASCI_DOLLAR = 36;
	public int ASCI_HASH = 35;
	public int ASCI_TILD = 126;

	// Date //
	public String LEV_PREVDATE = "To Date Should be Greater Than From Date";

	public String Less_credit = "please check your Nova Points";



}
