package AGEnumerations;

/**
 * Horizontal alignment of a text inside its box ("Centrado" = vertically centred).
 */
public enum AGStringAlign
{
    Center,
    Izquierda,
    IzquierdaCentrado,
    DerechaCentrado
}
