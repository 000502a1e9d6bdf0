package com.fenberix.yykb.ui.h5;

/* package */ class H5Placeholder {

}
