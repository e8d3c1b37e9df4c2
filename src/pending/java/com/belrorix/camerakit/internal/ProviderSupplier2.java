/*
 * A Provider3 over a ComponentHolder: kind 0 returns the holder's provided value after
 * checkProvided validates it, and any other kind asks the holder for a new instance on every call.
 */
package com.belrorix.camerakit.internal;

public final class ProviderSupplier2
  implements Provider3
{
  public final int kind;
  public final Component owner;
  
  public ProviderSupplier2(Component owner, int kind)
  {
    this.kind = kind;
    this.owner = owner;
  }
  
  @Override
  public final Object get()
  {
    switch (kind)
    {
    case 0: 
    {
      ProvidedValue value = (ProvidedValue)((ComponentHolder)owner).valueProvider.get();
      AbstractKeyValueMatcher.checkProvided(value);
      return value;
    }
    default: 
      return ((ComponentHolder)owner).newInstance();
    }
  }
}
