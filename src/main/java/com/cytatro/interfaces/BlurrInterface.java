package com.cytatro.interfaces;

import java.io.Serializable;

/**
 * Interfaz del sistema Blurr
 */
public interface BlurrInterface extends Serializable {

    /**
     * Función que desenfoca la imagen
     */
    void showBlurryBackground();

    /**
     * Function to hide common Blurr background
     */
    void hideBlurryBackground();

}
