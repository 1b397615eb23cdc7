package com.jalrator.textile.common.model;

/**
 * A unique code scanned on the stowage screen, kept in the local table so the screen can load the
 * codes again. Two entries are equal when their codes are.
 */
public class HistoryUniqueCode {

    private Long id;
    private String uniqueCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryUniqueCode)) {
            return false;
        }
        String other = ((HistoryUniqueCode) o).uniqueCode;
        return uniqueCode == null ? other == null : uniqueCode.equals(other);
    }

    @Override
    public int hashCode() {
        return uniqueCode == null ? 0 : uniqueCode.hashCode();
    }
}
