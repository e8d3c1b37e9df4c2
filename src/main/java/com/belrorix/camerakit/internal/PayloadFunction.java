// The camera SDK's payload selector of a "with[mapper]" assets provider (merged by kind): the lens goes through the given mapper.
package com.belrorix.camerakit.internal;

public final class PayloadFunction extends AbstractSupplier implements PairMapper {
    public final PayloadMapper mapper;
    public final int kind;

    public PayloadFunction(PayloadMapper mapper, int kind) {
        super(2);
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Object combine(Object lens, Object unused) {
        Intrinsics.checkNotNullParameter(lens, "lens");
        return this.mapper.map((Lens) lens);
    }
}
