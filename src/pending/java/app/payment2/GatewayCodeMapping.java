/*
 * Builds once, at class load, an int array sized to GatewayCode's value count, in which index 2
 * maps to 1, index 6 maps to 2, and every other index stays 0.
 */
package app.payment2;

import codes.CodeEntry;

import gateway.GatewayCode;

// lookup table used by switches over GatewayCode ordinals
public abstract class GatewayCodeMapping {

	public static final int[] $SwitchMap$gateway$GatewayCode;

	static{
		int[] mapping=new int[GatewayCode.values().length];
		// A NoSuchFieldError from reading the field is swallowed, leaving that entry 0.
		try{
			CodeEntry entry=GatewayCode.defaultEntry;
			mapping[2]=1;
		}catch(NoSuchFieldError ignored){}
		try{
			CodeEntry entry=GatewayCode.defaultEntry;
			mapping[6]=2;
		}catch(NoSuchFieldError ignored){}
		$SwitchMap$gateway$GatewayCode=mapping;
	}
}
