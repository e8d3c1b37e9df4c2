/*
 * Holds eight shared ProviderSwitch constants, built with the consecutive ints 17 through 24, that
 * the components wrap in SingletonCache. As an abstract class it cannot be instantiated directly.
 */
package app.handlers;

import app.model.ProviderSwitch;

public abstract class TypedKeys {
  public static final ProviderSwitch slotA = new ProviderSwitch(17);
  public static final ProviderSwitch slotB = new ProviderSwitch(18);
  public static final ProviderSwitch slotC = new ProviderSwitch(19);
  public static final ProviderSwitch slotD = new ProviderSwitch(20);
  public static final ProviderSwitch slotE = new ProviderSwitch(21);
  public static final ProviderSwitch slotF = new ProviderSwitch(22);
  public static final ProviderSwitch slotG = new ProviderSwitch(23);
  public static final ProviderSwitch slotH = new ProviderSwitch(24);
}
