package im.velnetro.colorful.adapter;

class Placeholder {
}
