/*
 * Serializable holder for a display name, an icon, and filter and version flags.
 */
package com.cytatro.beans;

import java.io.Serializable;

public class Attributes implements Serializable {
    public String display_name;
    public Boolean filter;
    public String icon;
    public Boolean version;
}
