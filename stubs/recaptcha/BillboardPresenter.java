/*
 * Stand-in for Play services' reCAPTCHA client (minified in the code; the service is not rebuilt): the
 * client a remote call runs on, holding the connected service.
 */
package recaptcha;

public class BillboardPresenter {
    private final Object service;

    public BillboardPresenter(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
