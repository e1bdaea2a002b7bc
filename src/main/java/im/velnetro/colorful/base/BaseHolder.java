package im.velnetro.colorful.base;

/**
 * 基类
 */
abstract class BaseHolder {
}
