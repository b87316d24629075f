// Stand-in for org.ksoap2.serialization.PropertyInfo (ksoap2-android, not served by the registry).
// Only the fields and the constant that the K_* KvmSerializable classes write in getPropertyInfo.
package org.ksoap2.serialization;

public class PropertyInfo {

	public static final Class STRING_CLASS = String.class;

	public String name;

	public Object type;
}
