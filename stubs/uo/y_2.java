// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// A form definition that needs no shared data spec: k its form element, c the form's elements
// for the metadata and arguments, b the header shown above the form.
package uo;

import java.util.List;

public interface y_2 extends z_2 {
    to.f_2 k();

    List<?> c(n_2 metadata, w_2 arguments);

    so.a_2 b(boolean enabled, Object method);
}
