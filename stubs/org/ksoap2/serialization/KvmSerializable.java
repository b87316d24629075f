// Stand-in for org.ksoap2.serialization.KvmSerializable (ksoap2-android, not served by the
// registry). Only the four methods that K_QuestionMaster, K_ResponseMaster and K_SnapMaster
// implement (@Override). No SOAP code in the app reads them.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {

	Object getProperty(int index);

	int getPropertyCount();

	void setProperty(int index, Object value);

	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
