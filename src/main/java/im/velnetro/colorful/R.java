package im.velnetro.colorful;

public final class R {
}
