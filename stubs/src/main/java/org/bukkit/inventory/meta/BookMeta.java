// Stand-in for the Paper server API (stubs/): a small in-memory replacement, not the real server.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BookMeta extends ItemMeta {
    private String author;
    private String title;
    private List<String> pages = new ArrayList<>();

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public boolean setTitle(String title) {
        this.title = title;
        // Always accepts, where Bukkit returns false for a title that is too long.
        return true;
    }

    public List<String> getPages() {
        return new ArrayList<>(pages);
    }

    public void addPage(String... pages) {
        this.pages.addAll(Arrays.asList(pages));
    }

    @Override
    public boolean isEmpty() {
        return author == null && title == null && pages.isEmpty() && super.isEmpty();
    }

    @Override
    public BookMeta clone() {
        BookMeta copy = (BookMeta) super.clone();
        copy.pages = new ArrayList<>(pages);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        BookMeta other = (BookMeta) o;
        return Objects.equals(author, other.author) && Objects.equals(title, other.title) && pages.equals(other.pages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), author, title, pages);
    }
}
