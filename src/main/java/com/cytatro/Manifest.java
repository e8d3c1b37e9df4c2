/*
 * Holds the custom permission name strings the app declares, as constants for code to reference.
 */
package com.cytatro;

public final class Manifest {

	public static final class permission{
		public static final String C2D_MESSAGE = "com.cytatro.permission.C2D_MESSAGE";

		public static final String MAPS_RECEIVE = "com.cytatro.permission.MAPS_RECEIVE";
	}
}
