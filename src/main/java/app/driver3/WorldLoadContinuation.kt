package app.driver3
