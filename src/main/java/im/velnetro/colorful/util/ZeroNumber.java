package im.velnetro.colorful.util;

/**
 * 值为 0 的数字，AppUtils.numberOrZero 在数字为空时返回它
 */
class ZeroNumber extends Number {

    private static final long serialVersionUID = 1L;

    @Override
    public int intValue() {
        return 0;
    }

    @Override
    public long longValue() {
        return 0L;
    }

    @Override
    public float floatValue() {
        return 0F;
    }

    @Override
    public double doubleValue() {
        return 0D;
    }
}
