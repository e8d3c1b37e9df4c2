package address

/**
 * One field of an address form: its kind, whether it must be filled, and how it is shown. The same
 * record as AddressRecord, which is its serialized form; this one is built in code.
 */
class FieldSpec(@JvmField val kind: AddressFieldType, @JvmField val required: Boolean, @JvmField val details: AddressDetails?)
