/*
 * Holds one permission name string, scoped to this app's package, as a constant.
 */
package com.quasaza.voice.changer.girl.boy;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.quasaza.voice.changer.girl.boy.permission.C2D_MESSAGE";
  }
}
