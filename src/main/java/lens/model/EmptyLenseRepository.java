// The camera SDK's lens repository when lenses are disabled: it loads nothing, and a query subscription ends with no result.
package lens.model;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;
import com.belrorix.camerakit.lenses.i0_2;
import com.belrorix.camerakit.lenses.k0_2;

import lensapi.SimpleCloseable;
import loading.LoadCallback;

import java.io.Closeable;

public final class EmptyLenseRepository implements LensesComponent.Repository {

    public static final EmptyLenseRepository INSTANCE = new EmptyLenseRepository();

    private EmptyLenseRepository() {
    }

    @Override
    public void a(i0_2 request, LoadCallback callback) {
    }

    @Override
    public Closeable b(k0_2 request, Consumer consumer) {
        return new SimpleCloseable(0);
    }
}
