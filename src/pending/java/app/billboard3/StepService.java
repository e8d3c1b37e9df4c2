/*
 * Declares a service type that adds nothing beyond BaseService.
 */
package app.billboard3;

import core.BaseService;

public interface StepService extends BaseService {
}
