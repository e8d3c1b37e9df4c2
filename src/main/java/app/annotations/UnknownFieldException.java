/*
 * Format exception for an unknown field, built either from a ready message or from a field index
 * that Messages.concat turns into one.
 */
package app.annotations;

import app.textutil.Messages;

public class UnknownFieldException extends FieldFormatException
{
    public UnknownFieldException(final String message) {
        super(message);
    }
    
    public UnknownFieldException(final int n) {
        super(Messages.concat(n, "An unknown field for index "));
    }
}
