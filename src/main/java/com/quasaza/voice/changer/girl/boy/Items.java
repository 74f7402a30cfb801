package com.quasaza.voice.changer.girl.boy;

/**
 * The element type of VoiceActivity's items list, which nothing fills or reads.
 */
public class Items {
}
