// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names
// (the SDK is not served in this form and is not rebuilt).
// A form definition built from a shared data spec: j its form element, f the form's elements, a the
// header shown above the form.
package uo;

import java.util.List;

public interface x_2 extends z_2 {
    to.f_2 j(n_2 metadata, wr.k4_2 sharedDataSpec);

    List<?> f(n_2 metadata, wr.k4_2 sharedDataSpec, nq.m_2 transformer, w_2 arguments);

    so.a_2 a(n_2 metadata, wr.k4_2 sharedDataSpec, Object method);
}
