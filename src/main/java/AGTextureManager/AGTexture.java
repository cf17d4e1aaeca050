// Stand-in for a renderer texture: only its file name is kept, no image is loaded.
package AGTextureManager;

/**
 * A texture sheet, known by its file name.
 */
public class AGTexture
{
    public String name;

    public AGTexture()
    {
        name = null;
    }

    public void loadTexture(String name)
    {
        this.name = name;
    }
}
