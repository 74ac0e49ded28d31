package com.brinedor.signature;

/**
 * CustomView creates one in init and calls nothing on it.
 */
class Data_get_set {
}
