/*
 * Mutable holder for one poke_category row, filled by PokemonDbHelper.
 */
package fashion.art.mehndidesign.model;

public final class PokeCategory {

    public int id;

    public String slider_name;

    public String php_name;

    public String img_url;
}
