package com.pridevio.radioific;

/**
 * The permission name repeats APPLICATION_ID from BuildConfig as its prefix.
 */
public final class Manifest {
	public static final class permission {
		/**
		 * Permission to receive via Google Cloud Messaging.
		 */
		public static final String C2D_MESSAGE = "com.pridevio.opera.permission.C2D_MESSAGE";
	}
}
