package com.quasaza.voice.changer.girl.boy;

/**
 * The type of MainActivity's mAdapter field, which nothing constructs or calls.
 */
public class GridviewAdapter {
}
